/*
 * A mutable holder for an importance level, a name and a description, all three set by the
 * constructor.
 */
package app.channels;

public class ChannelInfo {

    public int importance;
    public String name;
    public String description;

    public ChannelInfo(int importance, String name, String description) {
        this.importance = importance;
        this.name = name;
        this.description = description;
    }
}
