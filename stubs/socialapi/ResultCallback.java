// Stand-in for the social-login SDK's result callback (social login is not part of this project).
package socialapi;

public interface ResultCallback {
    void onResult(ApiResult result);
}
