/*
 * Inserts one entity by borrowing a statement from SharedStatement, letting the subclass bind the
 * entity and running executeInsert. The statement is released in finally, even when binding or the
 * insert throws.
 */
package db;

/** Inserts an entity through a shared statement (Room's EntityInsertionAdapter). */
public abstract class InsertAdapter extends SharedStatement {
    protected InsertAdapter(Database database) {
        super(database);
    }

    protected abstract void bind(sqlite.Statement statement, Object entity);

    public final void insert(Object entity) {
        sqlite.Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.delegate.executeInsert();
        } finally {
            release(statement);
        }
    }
}
