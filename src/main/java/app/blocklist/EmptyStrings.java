/*
 * Strings set whose constructor assigns nothing, leaving every inherited field as StringsBase sets
 * it.
 */
package app.blocklist;

final class EmptyStrings extends LocalizedStrings.StringsBase {
    protected EmptyStrings() {
    }

}
