/*
 * Declares an empty public class with no members.
 */
package app.ad.reward;

public class SdkStub {}
