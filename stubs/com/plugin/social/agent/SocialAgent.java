// Stand-in for the social-login SDK's agent type (social login is not part of this project).
package com.plugin.social.agent;

public class SocialAgent {
}
