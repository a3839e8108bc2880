/*
 * Exposes the downloaded media list as read-only state. On creation it flags loading, waits 500
 * ms, then collects every row from the DAO and replaces the whole list on each emission.
 */
package com.video.downloader.snapx.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.ui.DownloadedMediasUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.premium.PremiumPlanRepository
import usecase.DeleteAllMediasUseCase
import usecase.DeleteMediaUseCase2
import usecase.MediaInfoUseCase

class DownloadedVideosViewModel(
    val mediaRepository: MediaInfoUseCase,
    val deleteMediaUseCase: DeleteMediaUseCase2,
    val deleteAllMediasUseCase: DeleteAllMediasUseCase,
    val remoteConfigDataSource: PremiumPlanRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DownloadedMediasUiState())
    val uiState: StateFlow<DownloadedMediasUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Keeps the current media list and sets the second field to true. The collect step
            // below sets it back to false.
            _uiState.update { DownloadedMediasUiState(it.medias, true) }

            delay(500)
            // flowOn runs the DAO query on the store's io dispatcher, while the state updates
            // happen in viewModelScope.
            mediaRepository.networkSource.dao.getAll()
                .flowOn(mediaRepository.settingsStore.io)
                .collectLatest { medias ->
                    _uiState.update { DownloadedMediasUiState(medias, false) }
                }
        }
    }
}
