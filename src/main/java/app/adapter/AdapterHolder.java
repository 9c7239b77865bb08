/*
 * Lets an item supply the ItemAdapter that encodes it.
 */
package app.adapter;

public interface AdapterHolder {

    ItemAdapter getAdapter();
}
