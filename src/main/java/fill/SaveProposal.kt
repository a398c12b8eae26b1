package fill

/** What the save sheet proposes: its title, detail, button label and the item data to save. */
class SaveProposal(val title: String, val subtitle: String, val action: String, val data: Map<String, Any?>)
