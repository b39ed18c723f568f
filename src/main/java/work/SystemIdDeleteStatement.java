package work;

/** Removes the SystemIdInfo row of a work spec id. */
public class SystemIdDeleteStatement extends db.SharedStatement {
    public SystemIdDeleteStatement(Object owner, db.Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
