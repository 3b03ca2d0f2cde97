/*
 * Writes the given Session straight into the fragment's session field, with no null check.
 */
package com.ellaro.rosie.searcheditor;

import com.ellaro.rosie.Session;

public final class CollapsibleSearchEditorFragment_MembersInjector {
  public static void injectSession(CollapsibleSearchEditorFragment instance, Session session) {
    instance.session = session;
  }
}
