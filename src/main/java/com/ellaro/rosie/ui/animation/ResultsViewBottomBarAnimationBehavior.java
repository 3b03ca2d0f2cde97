/*
 * Slides a view vertically to show or hide it. Showing animates translationY to 0, and hiding
 * animates it to the view's height, each over 300 ms with a slight overshoot. An offset of 0 while
 * active shows the view; any other offset, or an inactive state, hides it. isDown stops repeated
 * hide animations. The end of every animation is passed on to the optional AnimationListener.
 */
package com.ellaro.rosie.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ResultsViewBottomBarAnimationBehavior implements Animator.AnimatorListener
{

	public interface AnimationListener
	{
		void onAnimationEnd();
	}

	AnimationListener animationListener;

	private boolean isActive = true;

	private float currentOffsetX = 0;

	/**
	 * Set once a hide animation starts and cleared when a show starts, so run(view, 0.5f) followed
	 * by run(view, 0.7f) animates down only once.
	 */
	private boolean isDown;

	/**
	 * Unlike setActive, this runs even when the state is unchanged. When disabling, it clears
	 * isDown so the hide animation always plays again.
	 */
	public void setActiveWithForce(View mView, boolean enable)
	{
		isActive = enable;
		if (!isActive)
		{
			isDown = false;
			run(mView, 0);
		} else if (currentOffsetX == 0)
		{
			run(mView, currentOffsetX);
		}
	}

	public void run(View mView, float offsetX)
	{
		currentOffsetX = offsetX;
		if (offsetX == 0 && isActive)
		{
			ObjectAnimator oa = ObjectAnimator.ofFloat(mView, "translationY", 0).setDuration(300);
			oa.setInterpolator(new OvershootInterpolator(0.5f));
			oa.addListener(this);
			oa.start();
			isDown = false;

		} else if (!isDown)
		{

			ObjectAnimator oa = ObjectAnimator.ofFloat(mView, "translationY", mView.getHeight()).setDuration(300);
			oa.setInterpolator(new OvershootInterpolator(0.5f));
			oa.addListener(this);
			oa.start();
			isDown = true;
		}
	}

	public void setAnimationListener(AnimationListener listener)
	{
		this.animationListener = listener;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{

	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		if (animationListener != null)
		{
			animationListener.onAnimationEnd();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{

	}

	@Override
	public void onAnimationRepeat(Animator animation)
	{

	}

	/**
	 * Does nothing when enable equals the current state. For example, setActive(v, false) while
	 * active calls run(v, 0), which hides the view because isActive is now false.
	 */
	public void setActive(View mView, boolean enable)
	{
		if (isActive != enable)
		{
			isActive = enable;
			if (!isActive)
			{
				run(mView, 0);
			} else if (currentOffsetX == 0)
			{
				run(mView, currentOffsetX);
			}
		}
	}

}
