/*
 * Builds six phone scroll buttons, indices 0 to 5, in two rows of three. Each view is recorded in
 * the base class's scrollButtonViews list as it is added to the table.
 */
package com.solnevan.c2.view.main.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.ScrollButtonContainer;
import com.solnevan.c2.view.main.common.ScrollButtonView;

public class PhoneScrollButtonContainer extends ScrollButtonContainer {

  public PhoneScrollButtonContainer(State state, ViewContext viewContext) {
    super(state, viewContext);
  }

  @Override
  protected void createView() {
    // Clearing first means the list only holds the views built by this call, even if createView
    // runs again.
    scrollButtonViews.clear();
    int padding = getViewContext().getScaledSize(6);

    // Each row starts with a scaled 6 top padding.
    row().padTop(padding);
    addScrollButtonView(createButton(0), false);
    addScrollButtonView(createButton(1), true);
    addScrollButtonView(createButton(2), true);

    row().padTop(padding);
    addScrollButtonView(createButton(3), false);
    addScrollButtonView(createButton(4), true);
    addScrollButtonView(createButton(5), true);
  }

  /**
   * Only the second and third buttons in a row get the scaled 6 left padding, so the gaps fall
   * between buttons and not at the row's left edge.
   */
  private void addScrollButtonView(ScrollButtonView scrollButtonView, boolean hasLeftPadding) {
    scrollButtonViews.add(scrollButtonView);
    if (hasLeftPadding) {
      add(scrollButtonView).padLeft(getViewContext().getScaledSize(6));
    } else {
      add(scrollButtonView);
    }
  }

  private ScrollButtonView createButton(int index) {
    return new PhoneScrollButtonView(getState(), index, getViewContext());
  }
}
