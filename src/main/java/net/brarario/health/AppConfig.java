/*
 * Global settings: a debug switch, off by default, and a column count read from dimension
 * resources.
 */
package net.brarario.health;

public final class AppConfig
{
    public static boolean debug;
    public static final int rowListColumns;

    static
    {
        debug = false;
        rowListColumns = (int)AppContext.getInstance().getResources().getDimension(R.dimen.row_list_columns);
    }

}
