/*
 * Declares a single-method mapping from an INPUT value to an OUTPUT value.
 */
package ui.listener;

public interface Converter<INPUT, OUTPUT> {

    OUTPUT apply(final INPUT input);
}
