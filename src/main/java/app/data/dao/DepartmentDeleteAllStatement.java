package app.data.dao;

public final class DepartmentDeleteAllStatement extends s4.w_2 {
    public DepartmentDeleteAllStatement(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM DepartmentEntity";
    }
}
