package config;

/**
 * Settings of an authentication handler.
 */
public class AuthConfig {
}
