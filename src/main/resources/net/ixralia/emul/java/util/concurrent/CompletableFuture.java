/*
 * Holds one outcome, set by the first complete or completeExceptionally. Actions added before that
 * are queued and run in the order added when the outcome arrives; actions added after it run at
 * once.
 */
package java.util.concurrent;

import java.util.*;
import java.util.function.BiConsumer;

/**
 * GWT emulation: one result, handed to each whenComplete action.
 */
public class CompletableFuture<T> {

	private boolean done;
	private T value;
	private Throwable error;
	private final List<BiConsumer<? super T, ? super Throwable>> actions = new ArrayList<>();

	public boolean complete(T value) {
		return finish(value, null);
	}

	public boolean completeExceptionally(Throwable error) {
		return finish(null, error);
	}

	private boolean finish(T value, Throwable error) {
		// Any later completion returns false and leaves value, error and the queued actions as
		// they were.
		if (done) {
			return false;
		}
		done = true;
		this.value = value;
		this.error = error;
		actions.forEach(action -> action.accept(value, error));
		return true;
	}

	public CompletableFuture<T> whenComplete(BiConsumer<? super T, ? super Throwable> action) {
		if (done) {
			action.accept(value, error);
		} else {
			actions.add(action);
		}
		// Returns this same future, so chained whenComplete calls all see the first outcome.
		return this;
	}
}
