package app.data.dao;

public final class ApiCacheDeleteByCodeStatement extends s4.w_2 {
    public ApiCacheDeleteByCodeStatement(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM ApiCacheEntity where apiCode=(?)";
    }
}
