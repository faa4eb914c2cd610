/*
 * Checked exception thrown when a queued remote write fails, which makes its job run again.
 */
package co.ralbemex.offrie.data.batch.jobqueue;

class RemoteDataWriteException extends Exception {
}
