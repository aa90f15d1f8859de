/*
 * Command key 8; the jump type travels as its enum constant name, not its ordinal.
 */
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoConstants;

public class JumpIndirectCommand extends BaseCommand {
    public JumpIndirectCommand() {
        super(8);
    }

    public void setParams(VivoConstants.JumpType type) {
        addParam("jumpType", type.name());
    }
}
