package evvelin.libraries.common.business.data.model.hris;

import ij.b_2;

/**
 * Both fields are reference types, so either may be null.
 */
public class Level {

    @b_2("id")
    public Long id;

    @b_2("name")
    public String name;

}
