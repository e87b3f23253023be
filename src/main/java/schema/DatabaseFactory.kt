package schema

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.database.DatabaseSchema

/** The schema of [AppDatabase] (gigatext.db) under the name the driver setup uses; delegates to [DatabaseSchema]. */
object DatabaseFactory : SqlSchema<QueryResult.Value<Unit>> by DatabaseSchema
