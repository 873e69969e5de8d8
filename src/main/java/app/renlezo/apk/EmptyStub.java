/*
 * Declares an empty public class with no members or behaviour.
 */
package app.renlezo.apk;

public class EmptyStub {}
