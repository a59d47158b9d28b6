/*
 * Turns an interview's feedback form into UI question models keyed by question name, filled in
 * with the answers already saved on the interview. `map` switches to the injected dispatcher,
 * reads the focusable question ids and the answer map from the interview, and passes them to
 * createFeedbackFormQuestions. That function filters the questions, then builds a model for each
 * one by its type. Section questions recurse back into the same function with their own name as
 * the parent, so nested questions sit in the Section's fields map rather than in the top-level
 * map. Answers are looked up by question name, while focus is decided by question id.
 */
package evvelin.features.ats.ui.viewinterview.common.helper.mapper

import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion.QuestionType.MULTI_CHOICE
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion.QuestionType.RATING
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion.QuestionType.RATING_WITH_COMMENTS
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion.QuestionType.SECTION
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion.QuestionType.SINGLE_CHOICE
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion.QuestionType.TEXT_BOX
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion.QuestionType.UNKNOWN
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.ui.helper.extension.kotlin.isNotNullAndNotEmpty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the dispatcher, so one instance can serve any number of calls.
 */
class FeedbackQuestionsMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun map(
        interview: Interview,
        form: InterviewFeedbackForm,
        isAlsoFilterNoFocusQuestionWhichAreAssessed: Boolean = true
    ): Map<String /*FeedbackQuestion.name*/, FeedbackFormQuestion> = withContext(dispatcher) {

        // Throws a NullPointerException when the form carries no question list; an empty list
        // yields an empty map.
        val questions = form.questions!!

        //Focusable Questions
        val focusableIds = interview.focusableQuestionIdsList

        //Answers
        val answers: Map<String, String> =
            interview.feedback?.customFieldAttributes ?: mapOf()

        // Top-level questions get "" as their parent, so their section name ends up empty.
        createFeedbackFormQuestions(
            "",
            questions,
            focusableIds,
            answers,
            isAlsoFilterNoFocusQuestionWhichAreAssessed
        )
    }

    private fun createFeedbackFormQuestions(
        parentName: String?,
        questions: List<InterviewFeedbackQuestion>,
        focusableIds: List<String>,
        answers: Map<String, String>,
        isAlsoFilterNoFocusQuestionWhichAreAssessed: Boolean
    ): Map<String /* Question.name */, FeedbackFormQuestion> {

        // Questions with the same name collapse in associateBy, and the last one wins; questions
        // that map to null are dropped by mapNotNull before keying.
        return questions
            .filter { question ->
                val isFocus = isFocusQuestion(question, focusableIds)
                // Answered means a non-empty answer stored under the question's name or under one
                // of its direct children's names.
                val isAnswered = isQuestionContainsAnswer(question, answers)
                // Keeps a question when it is in focus, or when the flag is true and it holds an
                // answer. With the flag false, only focus questions survive. An empty focusable
                // list makes every question a focus question, so nothing is dropped.
                isFocus || (isAlsoFilterNoFocusQuestionWhichAreAssessed && isAnswered)
            }
            .mapNotNull { question ->
                createFeedbackFormQuestion(
                    parentName, question, focusableIds, answers,
                    isAlsoFilterNoFocusQuestionWhichAreAssessed
                )
            }
            .associateBy { it.name }
    }

    private fun createFeedbackFormQuestion(
        parentName: String?,
        question: InterviewFeedbackQuestion,
        focusableIds: List<String>,
        answers: Map<String, String>,
        isAlsoFilterNoFocusQuestionWhichAreAssessed: Boolean
    ): FeedbackFormQuestion? {

        // Answers are keyed by question name, not by id, and stay null when nothing was saved.
        val answer = answers[question.name]
        val isFocus = isFocusQuestion(question = question, focusableIds = focusableIds)

        // Returns null for UNKNOWN and for sections without children, and those questions are then
        // left out of the result map.
        return when (question.questionTypeEnum) {
            SINGLE_CHOICE -> {
                createSingleChoiceField(
                    parentName = parentName,
                    question = question,
                    isFocus = isFocus,
                    answer = answer
                )
            }
            MULTI_CHOICE -> {
                createMultiChoiceField(
                    parentName = parentName,
                    question = question,
                    isFocus = isFocus,
                    answer = answer
                )
            }
            TEXT_BOX -> {
                createTextBoxField(
                    parentName = parentName,
                    question = question,
                    isFocus = isFocus,
                    answer = answer
                )
            }
            // A section takes no parentName, because it sets its own name as the parent of its
            // children.
            SECTION -> {
                createSectionField(
                    question = question,
                    focusableIds = focusableIds,
                    answers = answers,
                    isAlsoFilterNoFocusQuestionWhichAreAssessed = isAlsoFilterNoFocusQuestionWhichAreAssessed
                )
            }
            RATING -> {
                createRatingField(
                    parentName = parentName,
                    question = question,
                    isFocus = isFocus,
                    answer = answer
                )
            }
            RATING_WITH_COMMENTS -> {
                // The comment is the answer saved under the first child question's name, so this
                // type needs at least one child question.
                val comment = question.childQuestions?.first()?.name?.let { answers[it] }
                createRatingWithCommentsField(
                    parentName = parentName,
                    question = question,
                    isFocus = isFocus,
                    answer = answer,
                    comment = comment
                )
            }
            UNKNOWN -> null
        }
    }

    /**
     * Single choice matches the answer against picklist ids. For example, answer "b2" with ids
     * [a1, b2] gives selectedIndex 1, and an id not in the list gives null.
     */
    private fun createSingleChoiceField(
        parentName: String?,
        question: InterviewFeedbackQuestion,
        isFocus: Boolean,
        answer: String?
    ) = FeedbackFormQuestion.SingleChoice(
        _name = question.name,
        _sectionName = parentName.orEmpty(),
        _label = question.label,
        _instructions = question.instructions,
        _isFocus = isFocus,
        choices = question.picklistValues,
        selectedIndex = answer?.let { ans ->
            question.picklistValues.indexOfFirst { it.id == ans }.takeIf { it != -1 }
        }
    )

    private fun createMultiChoiceField(
        parentName: String?,
        question: InterviewFeedbackQuestion,
        isFocus: Boolean,
        answer: String?
    ): FeedbackFormQuestion.MultiChoice {

        // The answer is a comma-separated id list that is not trimmed. With ids [a1, b2, c3],
        // "a1,c3" selects {0, 2}, while "a1, c3" selects only {0}. No answer gives an empty set.
        val listOfAnswers = answer?.split(",") ?: listOf()

        val selectedPositions = question.picklistValues
            .mapIndexedNotNull { index, value ->
                if (listOfAnswers.contains(value.id)) index else null
            }.toSet()

        return FeedbackFormQuestion.MultiChoice(
            _name = question.name,
            _sectionName = parentName.orEmpty(),
            _label = question.label,
            _instructions = question.instructions,
            _isFocus = isFocus,
            choices = question.picklistValues,
            selectedIndices = selectedPositions
        )
    }

    /**
     * A missing answer becomes an empty text, and the minimum comment size comes straight from the
     * question.
     */
    private fun createTextBoxField(
        parentName: String?,
        question: InterviewFeedbackQuestion,
        isFocus: Boolean,
        answer: String?
    ) = FeedbackFormQuestion.TextBox(
        _name = question.name,
        _sectionName = parentName.orEmpty(),
        _label = question.label,
        _instructions = question.instructions,
        _isFocus = isFocus,
        text = answer ?: "",
        null,
        minCommentSize = question.minCommentSize
    )

    /**
     * Rating matches on the picklist value, not the id the choice types use. An answer "4" selects
     * the entry whose value is "4", and no match leaves selectedIndex null.
     */
    private fun createRatingField(
        parentName: String?,
        question: InterviewFeedbackQuestion,
        isFocus: Boolean,
        answer: String?
    ) = FeedbackFormQuestion.Rating(
        _name = question.name,
        _sectionName = parentName.orEmpty(),
        _label = question.label,
        _instructions = question.instructions,
        _isFocus = isFocus,
        choices = question.picklistValues,
        selectedIndex = answer?.let { ans ->
            question.picklistValues.indexOfFirst { it.value == ans }.takeIf { it != -1 }
        }
    )

    /**
     * commentFieldName is the name of the same first child whose answer supplied the comment, so a
     * save can write the comment back under that key.
     */
    private fun createRatingWithCommentsField(
        parentName: String?,
        question: InterviewFeedbackQuestion,
        isFocus: Boolean,
        answer: String?,
        comment: String?
    ) = FeedbackFormQuestion.RatingWithComments(
        _name = question.name,
        _sectionName = parentName.orEmpty(),
        _label = question.label,
        _instructions = question.instructions,
        _isFocus = isFocus,
        commentFieldName = question.childQuestions!!.first().name,
        choices = question.picklistValues,
        selectedIndex = answer?.let { ans ->
            question.picklistValues.indexOfFirst { it.value == ans }.takeIf { it != -1 }
        },
        comment = comment ?: "",
        null,
        minCommentSize = question.minCommentSize
    )

    /**
     * An empty focus list means every question is in focus. Otherwise a question counts when its
     * own id or any direct child's id is listed. Only one level is checked, so a section is in
     * focus through a direct child but not through a grandchild.
     */
    private fun isFocusQuestion(question: InterviewFeedbackQuestion, focusableIds: List<String>): Boolean {
        return focusableIds.isEmpty()
                || focusableIds.contains(question.id)
                || question.childQuestions?.any { child -> focusableIds.contains(child.id) } ?: false
    }

    private fun isQuestionContainsAnswer(
        question: InterviewFeedbackQuestion,
        answers: Map<String, String>
    ): Boolean {
        // Because children are checked too, a rating-with-comments question whose only answer is
        // its comment still counts as answered.
        return answers[question.name].isNotNullAndNotEmpty()
                || question.childQuestions?.any { childQuestion -> answers[childQuestion.name].isNotNullAndNotEmpty() } ?: false
    }

    /**
     * Returns null when childQuestions is null or empty. A section that passes the filter can
     * still end with an empty fields map when none of its children pass the filter.
     */
    private fun createSectionField(
        question: InterviewFeedbackQuestion,
        focusableIds: List<String>,
        answers: Map<String, String>,
        isAlsoFilterNoFocusQuestionWhichAreAssessed: Boolean
    ) =
        question.childQuestions?.let { childQuestions ->
            if (childQuestions.isNotEmpty()) {
                // The section name is passed as parentName, so every child's _sectionName becomes
                // this section's name.
                FeedbackFormQuestion.Section(
                    _name = question.name,
                    _label = question.label,
                    _instructions = question.instructions,
                    fields = createFeedbackFormQuestions(
                        parentName = question.name,
                        questions = childQuestions,
                        focusableIds = focusableIds,
                        answers = answers,
                        isAlsoFilterNoFocusQuestionWhichAreAssessed = isAlsoFilterNoFocusQuestionWhichAreAssessed
                    )
                ) //Building the sub-question using the same function
            } else {
                null
            }
        }
}
