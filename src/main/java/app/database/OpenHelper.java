package app.database;

/** An SQLite open helper as androidx.sqlite defines it. */
public interface OpenHelper extends openhelper.OpenHelper {
}
