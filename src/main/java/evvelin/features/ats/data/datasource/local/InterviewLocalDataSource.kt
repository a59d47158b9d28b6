/*
 * An injectable class with no members, built through its empty @Inject constructor.
 */
package evvelin.features.ats.data.datasource.local

import javax.inject.Inject

class InterviewLocalDataSource @Inject constructor()
