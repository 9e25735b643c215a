// Stand-in for the Mobile Ads signal message that one setting action fills: its stored value.
package app.web;

public class SettingState {
    public int value;

    public static void setValue(SettingState state, int value) {
        state.value = value;
    }
}
