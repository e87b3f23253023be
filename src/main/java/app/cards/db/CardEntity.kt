package app.cards.db

/** One row of the Card table; colours are hex strings, the shadow radius 0 (off) or 4. */
data class CardEntity(
    @JvmField val id: Long,
    @JvmField val displayOrder: Long?,
    @JvmField val text: String?,
    @JvmField val mediaFile: String?,
    @JvmField val mediaType: String?,
    @JvmField val textColor: String?,
    @JvmField val backgroundColor: String?,
    @JvmField val shadowRadius: Long?,
    @JvmField val name: String?,
)
