/*
 * Maps a SystemIdInfo onto the two placeholders of the insert query. bind fills position 1 with
 * the work spec id and position 2 with the system id, in the column order the query lists.
 */
package work;

/** Stores a SystemIdInfo row, replacing one with the same work spec id. */
public class SystemIdInsertAdapter extends db.InsertAdapter {
    public SystemIdInsertAdapter(Object owner, db.Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(sqlite.Statement statement, Object entity) {
        SystemIdInfo info = (SystemIdInfo) entity;
        // A null id is written as SQL NULL through bindNull rather than passed to bindString.
        if (info.workSpecId == null) {
            statement.delegate.bindNull(1);
        } else {
            statement.delegate.bindString(1, info.workSpecId);
        }
        statement.delegate.bindLong(2, info.systemId);
    }
}
