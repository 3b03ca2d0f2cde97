/*
 * Shows a label line and a main text line, configured from XML attributes and adjustable from
 * code. Its constructor inflates a two-text layout into itself, binds both texts and reads the
 * TextContainer attributes. Those attributes set the main text, its color and an optional
 * drawable, and show or hide the label. After construction the setters swap either text by string
 * resource id, and hideLabel removes the label.
 */
package com.ellaro.rosie.tickets.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.CustomTextView;

public class TicketTextContainer extends LinearLayout
{
  @BindView(R.id.txtLabel)
  CustomTextView txtLabel;
  @BindView(R.id.txtMain)
  CustomTextView txtMain;

  public TicketTextContainer(Context context)
  {
    this(context, null);
  }

  public TicketTextContainer(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  /**
   * The shorter constructors pass 0 here, so no default style applies unless a caller gives one.
   */
  public TicketTextContainer(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // Inflation must run before binding, because txtLabel and txtMain are children added by this
    // inflate.
    LayoutInflater.from(context).inflate(R.layout.ticket_container_header_label, this);
    ButterKnife.bind(this);

    // defStyleAttr is passed both as the style attribute and as the default style resource.
    TypedArray a = context.obtainStyledAttributes(attrs,
        R.styleable.TextContainer, defStyleAttr, defStyleAttr);
    try
    {
      // Absent attributes give false for the flags, light gray for the color and null for the
      // strings and the drawable.
      boolean showDrawable = a.getBoolean(R.styleable.TextContainer_tc_showDrawable, false);
      boolean hideLabelText = a.getBoolean(R.styleable.TextContainer_tc_hideLabel, false);
      boolean hideTextMain = a.getBoolean(R.styleable.TextContainer_tc_hideMainText, false);
      int textColorInt = a.getColor(R.styleable.TextContainer_tc_textColor, Color.LTGRAY);
      String textMain = a.getString(R.styleable.TextContainer_tc_mainText);
      String labelMain = a.getString(R.styleable.TextContainer_tc_labelText);
      Drawable drawable = a.getDrawable(R.styleable.TextContainer_tc_drawable);

      // With tc_hideMainText set, txtMain keeps whatever the inflated layout gave it; it is
      // neither filled nor hidden.
      if (!hideTextMain)
      {
        if (showDrawable)
        {
          // The drawable goes in the right-hand slot; if tc_showDrawable is set without
          // tc_drawable, null is passed and the compound drawables are cleared.
          txtMain.setCompoundDrawablesWithIntrinsicBounds(null, null,
              drawable, null);
        }
        txtMain.setTextColor(textColorInt);
        txtMain.setText(textMain);
      }

      if (!hideLabelText)
      {
        txtLabel.setVisibility(View.VISIBLE);
        txtLabel.setText(labelMain);
      }
      else
      {
        txtLabel.setVisibility(View.GONE);
      }
    }
    finally
    {
      // The finally block returns the TypedArray even when a setter above throws.
      a.recycle();
    }
  }

  /**
   * strId must be a string resource id, since it goes to the resource overload of setText.
   */
  public void setMainText(int strId)
  {
    txtMain.setText(strId);
  }

  public void setLabelText(int strId)
  {
    txtLabel.setText(strId);
  }

  /**
   * Nothing in this class makes the label visible again after this call.
   */
  public void hideLabel()
  {
    txtLabel.setVisibility(View.GONE);
  }

}
