package work;

/** Removes the SystemIdInfo row of a work spec id. */
public class SystemIdDeleteStatement extends db.SharedStatement {
    public final int kind;

    public SystemIdDeleteStatement(Object owner, db.Database database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
