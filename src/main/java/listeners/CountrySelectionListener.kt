package listeners

/**
 * The language screens implement this and hand themselves to CountryAdapter.
 */
interface CountrySelectionListener : CountryListener
