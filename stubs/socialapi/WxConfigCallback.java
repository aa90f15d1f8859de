// Stand-in for the social-login SDK's WeChat config callback type (social login is not part of this project).
package socialapi;

public interface WxConfigCallback {
}
