/*
 * Entity kinds an EntityUpdated event can report as changed; each is a singleton.
 */
package evvelin.features.home.ui.home.model

sealed interface HomePriorityInboxUpdatedEntity {
    object Task : HomePriorityInboxUpdatedEntity

    object Interview : HomePriorityInboxUpdatedEntity

    object TimeOff : HomePriorityInboxUpdatedEntity
}
