// Stand-in for the Mobile Ads holder of the argument every reflective setting call passes.
package app.web;

public final class SharedArgs {
    public static Object argument;
}
