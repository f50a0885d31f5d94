package app.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.layout.Direction
import app.lazy.services.AppStringsAlt
import app.cardstyle.CardStyleAction
import app.mindmap.ui.Mind
import app.mindmap.ui.copiedStyle
import app.resources.Card
import com.dalneren.utils.UtilsString
import com.dalneren.utils.string
import com.dalneren.utils.animator.ViewAnimatedVisibility
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.getDefaultUITheme

/**
 * Builds the card context menu from the state holders passed in and keeps no state of its own.
 * Toggles made here write into the caller's MutableState objects, so they last across
 * recompositions. Which buttons appear is worked out again on each recomposition from those
 * holders and from card and selectedCard. Every button gets the same isEnabled, so one flag
 * enables or disables the whole menu.
 */
@Composable
fun CardMenuContentBody(
    isEnabled: Boolean,
    cardActions: Mind,
    card: Card,
    expanded: MutableState<Float>,
    onStyleChange: (Boolean) -> Unit,
    isCopyMode: MutableState<Boolean>,
    copyEnabled: MutableState<Boolean>,
    copiedValue: MutableState<String?>,
    selectedCard: MutableState<Card>,
    canPaste: MutableState<Boolean>,
    clipboard: MutableState<Float>,
    leftAllowed: MutableState<Boolean>,
    rightAllowed: MutableState<Boolean>,
    linkEnabled: MutableState<Boolean>,
    linkInserted: MutableState<Boolean>,
) {
        // Edit and the style button after it are always shown, before any branch on link, copy or
        // selection state.
        CardMenuButton(isEnabled, UtilsString.edit(), modifier = Modifier.testTag("CardMenu_edit")) { cardActions.startEditingCard() }
        CardMenuDivider(isEnabled, expanded)
        // Pressing style only reports true through onStyleChange and changes no state here.
        Box() {
            CardMenuButton(
                isEnabled,
                UtilsString.style(),
                modifier = Modifier.testTag("CardMenu_style")
            ) { onStyleChange(true) }

        }
        // The label follows isCopyMode: true shows textVisibleOn and false shows textVisibleOff.
        // The click flips the flag, and because it is a MutableState the label changes on the next
        // recomposition.
        val textStyleMenu = if (isCopyMode.value) AppStringsAlt.textVisibleOn else AppStringsAlt.textVisibleOff
        CardMenuButton(
            isEnabled,
            string(textStyleMenu),
            modifier = Modifier.testTag("CardMenu_text_visible")
        ) { isCopyMode.value = !isCopyMode.value }

        // A card with a link line gets only a delete button in this place. Everything else, from
        // copy-style down to jump-link, is in the else branch and is hidden for such cards.
        if (card.hasLinkLine()) {
            CardMenuButton(isEnabled, UtilsString.delete()) {
                cardActions.deleteLink()
            }
        } else {
            CardMenuButton(
                isEnabled,
                string(AppStringsAlt.copyStyle),
                modifier = Modifier.testTag("CardMenu_copy_style")
            ) {
                // The flag is flipped first and then tested, so the branch runs on the new value.
                // Turning copy on stores the current card's id and runs a CardStyleAction built
                // with the first argument 1 and both holders. Turning it off clears
                // styles.copiedStyle.
                copyEnabled.value = !copyEnabled.value
                if (copyEnabled.value) {
                    copiedValue.value = cardActions.currentCard()?.cardId ?: ""
                    CardStyleAction(1, cardActions, copyEnabled as MutableState<Any?>, copiedValue as MutableState<Any?>)()
                } else cardActions.styles.copiedStyle = null
            }

            // This shows only while copying and only when the current card is not the one whose id
            // was stored. For example, after copying from card A, selecting card B shows this
            // content, while going back to A hides it.
            ViewAnimatedVisibility(copyEnabled.value && copiedValue.value != cardActions.currentCard()?.cardId) {
                CardMenuAnimContentA(cardActions, isEnabled)
            }
            // This depends on copyEnabled alone, so unlike the block above it stays visible on the
            // card the style was copied from.
            ViewAnimatedVisibility(copyEnabled.value){
                BookshelfCounterClick(cardActions, isEnabled)
            }

            BaseDivider(Modifier.padding(vertical = getDefaultUITheme().padding))
            // Same-level adds are offered only when the selected card is not its own root. The
            // upper variant must select the parent before calling addCardsOnRightTab, so that the
            // add works from the parent and not from the card itself.
            if (selectedCard.value.getRoot() != selectedCard.value) {
                CardMenuButton(
                    isEnabled, UtilsString.add_card_same_level(),
                    Icons.Same, modifier = Modifier.testTag("CardMenu_add_card_same_level")
                ) {
                    cardActions.addCardsOnRightTab()
                }
                CardMenuButton(
                    isEnabled, UtilsString.add_card_same_level_upper(),
                    Icons.Up, modifier = Modifier.testTag("CardMenu_add_card_same_level_upper")
                ) {
                    cardActions.apply {
                        selection.selectParentNode()
                        addCardsOnRightTab()
                    }
                }
            }
            // The left next-level add is offered only for cards whose direction is Horizontal.
            if(card.direction == Direction.Horizontal) {
                CardMenuButton(
                    isEnabled, UtilsString.add_card_left_next_level(),
                    Icons.Left, modifier = Modifier.testTag("CardMenu_add_card_left_next_level")
                ) { cardActions.addCardOnLeft() }
            }
            // The parent-level add needs at least one entry in card.parents.
            if (card.parents.isNotEmpty()) {
                CardMenuButton(
                    isEnabled, UtilsString.add_card_parent_level(),
                    Icons.Down, modifier = Modifier.testTag("CardMenu_add_card_parent_level")
                ) { cardActions.addCardOnParent() }
            }
            CardMenuButton(
                isEnabled,
                UtilsString.add_card_next_level(),
                Icons.Right,
                modifier = Modifier.testTag("CardMenu_add_card_next_level")
            ) { cardActions.addCardsOnLowerTab() }
            CardMenuDivider(isEnabled, expanded)
            // Copying works on canPaste and clipboard. canPaste decides whether paste is shown
            // below, and clipboard is also handed to createCardLink.
            CardMenuButton(isEnabled, UtilsString.copy_card()) { copyCard(cardActions, canPaste, clipboard) }
            // If there is no current card, the null-safe call gives null, which is not true, so
            // copy-all is hidden.
            if (cardActions.currentCard()?.hasChildren() == true) {
                CardMenuButton(
                    isEnabled,
                    UtilsString.copy_all_card()
                ) { copyAllCards(cardActions, canPaste, clipboard) }
            }
            if (canPaste.value) {
                CardMenuButton(
                    isEnabled,
                    UtilsString.paste_card()
                ) { pasteCard(cardActions) }
            }
            // The selected card as read during composition; the actions below act on this snapshot
            val selected = selectedCard.value
            if (selected.children.isNotEmpty()) {
                CardMenuButton(
                    isEnabled,
                    UtilsString.delte_cards()
                ) { cardActions.deleteAllCardsOfSelectedCard() }
            }
            CardMenuButton(
                isEnabled,
                UtilsString.delte_card()
            ) { cardActions.deleteOneCardOfSelectedCard() }
            // These branches pick which direction toggles to show from the selected card's
            // direction and children. isHorizontalCardLink is true only for a Horizontal card
            // whose getChildrenFrom() is non-empty, and it changes the toggle labels to the linked
            // variants.
            if (selected.hasChildren()) {
                val isHorizontalCardLink =
                    selected.direction == Direction.Horizontal && selected.getChildrenFrom()
                        .isNotEmpty()
                CardMenuDivider(isEnabled, expanded)
                // A Horizontal card needs visible children. Any other card needs children and the
                // Right direction. So a Left card never gets this first toggle.
                if (if (selected.direction === Direction.Horizontal) selected.getVisibleChildren().isNotEmpty()
                    else selected.children.isNotEmpty() && selected.direction == Direction.Right
                ) {
                        // The button runs clearSelection when leftAllowed is true and
                        // dismissSelection otherwise. Both calls receive both flags and the
                        // selected snapshot.
                        if (leftAllowed.value) {
                            val leftTextButton =
                                if (isHorizontalCardLink) AppStringsAlt.leftOnLinked else AppStringsAlt.leftOn
                            CardMenuButton(
                                isEnabled,
                                string(leftTextButton)
                            ) {
                                clearSelection(
                                    cardActions,
                                    leftAllowed,
                                    rightAllowed,
                                    selected
                                )
                            }
                        } else {
                            val rightTextButton =
                                if (isHorizontalCardLink) AppStringsAlt.leftOffLinked else AppStringsAlt.leftOff
                            CardMenuButton(
                                isEnabled,
                                string(rightTextButton)
                            ) {
                                dismissSelection(
                                    cardActions,
                                    leftAllowed,
                                    rightAllowed,
                                    selected
                                )
                            }
                        }
                    }

                // isLeftCardLink and isHorizontalCardLink can never both be true, because one card
                // cannot have both directions.
                val isLeftCardLink = selected.direction == Direction.Left &&
                        selected.children.isNotEmpty()
                if (isHorizontalCardLink || isLeftCardLink) {
                    // A Left card reads leftAllowed and any other card reads rightAllowed. For
                    // example, a Left card with children and leftAllowed true shows rightOn, which
                    // runs focusCardNavigation. Otherwise it shows rightOff, which runs
                    // focusCardLinkNavigation.
                    if ((!isLeftCardLink && rightAllowed.value) || (isLeftCardLink && leftAllowed.value)) {
                        CardMenuButton(
                            isEnabled,
                            string(AppStringsAlt.rightOn)
                        ) {
                            focusCardNavigation(
                                cardActions,
                                leftAllowed,
                                rightAllowed,
                                selected
                            )
                        }
                    } else {
                        CardMenuButton(
                            isEnabled,
                            string(AppStringsAlt.rightOff)
                        ) {
                            focusCardLinkNavigation(
                                cardActions,
                                leftAllowed,
                                rightAllowed,
                                selected
                            )
                        }
                    }
                }
            }
            CardMenuDivider(isEnabled, expanded)
            // Creating a link is always offered in this branch. It receives linkEnabled, which
            // controls the two buttons below.
            CardMenuButton(isEnabled, UtilsString.create_link()) {
                createCardLink(cardActions, linkEnabled, clipboard)
            }
            if (linkEnabled.value) {
                CardMenuButton(isEnabled, UtilsString.add_link_card()) {
                    addLinkCard(cardActions)
                }
                // The label reads linkInserted: true gives replace_link and false gives
                // insert_link. Both labels run the same replaceLink call.
                val menuButtonText =
                    if (linkInserted.value) UtilsString.replace_link() else UtilsString.insert_link()
                CardMenuButton(isEnabled, menuButtonText) {
                    replaceLink(cardActions, linkInserted)
                }
            }
            // Delete-link depends only on linkInserted, so it can show even when linkEnabled is
            // false.
            if (linkInserted.value) {
                CardMenuButton(
                    isEnabled,
                    UtilsString.delete_link()
                ) { deleteLink(cardActions, linkInserted) }
            }
            // Jumping is offered only when the selected snapshot has a non-null cardLink.
            if (selected.cardLink != null) {
                CardMenuButton(
                    isEnabled,
                    UtilsString.jump_link()
                ) { navigateToLinkedCard(selected, cardActions) }
            }
    }

}
