/*
 * Declares an empty injector class that sets no fields.
 */
package com.ellaro.rosie.search.editor;

public final class SearchEditorFragment_MembersInjector {
}
