/*
 * Declares a contract for setting a label, adding and removing named string items, and reporting a
 * name.
 */
package ui.listener;

public interface NameConsumer {

    void setLabel(final String str);

    void addItem(String str);

    void removeItem(String str);

    String getName();
}
