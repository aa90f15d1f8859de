// Stand-in for the social-login SDK's mini-program callback type (social login is not part of this project).
package socialapi;

public interface MiniProgramCallbacks {
}
