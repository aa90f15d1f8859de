/*
 * Gives the user principal a set of credentials stands for.
 */
package security;

import java.security.Principal;

public interface Credentials {

    Principal getUserPrincipal();
}
