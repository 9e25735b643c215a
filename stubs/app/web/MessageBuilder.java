// Stand-in for a protobuf-lite message builder: the message under construction, copied before
// the first write after it was built.
package app.web;

public class MessageBuilder {
    public SettingState instance = new SettingState();
    public boolean isBuilt;

    public void copyOnWrite() {
        SettingState copy = new SettingState();
        copy.value = instance.value;
        instance = copy;
    }
}
