/*
 * Timeout that holds a replaceable delegate and passes every overridden call to it. It returns the
 * delegate's own results rather than this wrapper, so chaining after timeout, deadlineNanoTime or
 * the clear methods continues on whatever the delegate returns.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

/**
 * A {@link Timeout} which forwards calls to another.
 */
public class ForwardingTimeout extends Timeout {
  /**
   * Never null, because both the constructor and setDelegate reject null, so the forwarding
   * methods need no check.
   */
  private Timeout delegate;

  public ForwardingTimeout(Timeout delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  public final Timeout getDelegate() {
    return delegate;
  }

  /**
   * Only later calls reach the new delegate; nothing here copies settings made on the old one.
   * Returns this so calls can be chained.
   */
  public final ForwardingTimeout setDelegate(Timeout delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
    return this;
  }

  @Override public Timeout timeout(long timeout, TimeUnit unit) {
    return delegate.timeout(timeout, unit);
  }

  @Override public long timeoutNanos() {
    return delegate.timeoutNanos();
  }

  @Override public boolean hasDeadline() {
    return delegate.hasDeadline();
  }

  @Override public long deadlineNanoTime() {
    return delegate.deadlineNanoTime();
  }

  @Override public Timeout deadlineNanoTime(long deadlineNanoTime) {
    return delegate.deadlineNanoTime(deadlineNanoTime);
  }

  @Override public void throwIfReached() throws IOException {
    delegate.throwIfReached();
  }

  @Override public Timeout clearTimeout() {
    return delegate.clearTimeout();
  }

  @Override public Timeout clearDeadline() {
    return delegate.clearDeadline();
  }
}
