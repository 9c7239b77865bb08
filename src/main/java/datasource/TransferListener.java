/*
 * Declares four callbacks, each given a data source, its data spec and a network flag; one of them
 * also gets an int length.
 */
package datasource;

public interface TransferListener {
    void c(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void d(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void e(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void g(DataSource source, DataSpec dataSpec, boolean isNetwork, int length);
}
