package app.hook;

/**
 * The payment confirmation that PayManager keeps (payCallback).
 */
public class ConfirmDialog {
}
