/*
 * Command key 13; the role info goes as its toString text, or the text null when absent.
 */
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoRoleInfo;

public class RoleInfoReportCommand extends BaseCommand {
    public RoleInfoReportCommand() {
        super(13);
    }

    public void setCommandParams(VivoRoleInfo roleInfo) {
        addParam("roleInfo", String.valueOf(roleInfo));
    }
}
