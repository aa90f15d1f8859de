/*
 * Gives the authentication challenges a response carries, as strings.
 */
package response;

import java.util.Collection;

public interface HttpResponse {

    Collection<String> getChallenges();
}
