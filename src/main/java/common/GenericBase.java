/*
 * Abstract generic base that extends DownloadStream with the same type argument and adds nothing
 * of its own.
 */
package common;

public abstract class GenericBase<T> extends DownloadStream<T> {


}
