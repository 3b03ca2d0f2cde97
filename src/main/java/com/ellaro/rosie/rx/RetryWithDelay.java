package com.ellaro.rosie.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Used with retryWhen: each upstream error either schedules a resubscribe after a delay or ends
 * the stream with that error.
 */
public class RetryWithDelay implements Function<Flowable<? extends Throwable>, Flowable<?>> {

  private final int maxRetryCount;
  private final int retryDelay;
  private TimeUnit timeUnit;

  /**
   * The count is kept per instance and never reset, so one instance shared by several
   * subscriptions uses up a single retry budget.
   */
  private int retryCount;

  public RetryWithDelay(final int maxRetryCount, final int retryDelay, final TimeUnit timeUnit) {
    this.maxRetryCount = maxRetryCount;
    this.retryDelay = retryDelay;
    this.timeUnit = timeUnit;
    this.retryCount = 0;
  }

  @Override
  public Flowable<?> apply(Flowable<? extends Throwable> flowable) {
    return flowable.flatMap(e -> {
          // The count is incremented before the check, so there are maxRetryCount minus one
          // retries. For example, with 3 the first two errors retry and the third is passed on.
          if (++retryCount < maxRetryCount) {
            // Emitting after the delay signals that the source should be re-subscribed.
            return Flowable.timer(retryDelay, timeUnit);
          }
          // Max retries hit. Just pass the error along.
          return Flowable.error(e);
        }
    );
  }
}
