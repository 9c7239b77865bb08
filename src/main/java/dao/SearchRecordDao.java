package dao;

/**
 * Access to the search history, the SearchRecordBean rows kept by LitePal. RingFragment creates
 * it before it reads or writes the history, and runs its queries through LitePal.
 */
public class SearchRecordDao {
}
