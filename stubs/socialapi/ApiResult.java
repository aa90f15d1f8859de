// Stand-in for the social-login SDK's result type (social login is not part of this project).
package socialapi;

public class ApiResult {
}
