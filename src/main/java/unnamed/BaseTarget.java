package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

/**
 * A base class for implementing custom {@link Target Targets}.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
  /**
   * Holds whatever setRequest last stored, null included, and getRequest returns it unchanged.
   * Every lifecycle and load callback here is empty, so subclasses override only what they need.
   */
  private Request request;

  /**
   * Does nothing.
   */
  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  /**
   * Passing null clears the stored request.
   */
  @Override
  public void setRequest(@Nullable Request request) {
    this.request = request;
  }

  /**
   * Returns the request set by {@link #setRequest}.
   *
   * @see Target#getRequest()
   */
  @Nullable
  @Override
  public Request getRequest() {
    return request;
  }

  /**
   * Does nothing.
   */
  @Override
  public void onStart() {
    // Do nothing.
  }

  /**
   * Does nothing.
   */
  @Override
  public void onStop() {
    // Do nothing.
  }

  /**
   * Does nothing.
   */
  @Override
  public void onDestroy() {
    // Do nothing.
  }

  /**
   * Does nothing.
   */
  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }

  /**
   * Does nothing.
   */
  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }
}
