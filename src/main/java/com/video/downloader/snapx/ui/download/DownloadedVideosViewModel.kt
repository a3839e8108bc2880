package com.video.downloader.snapx.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download.ui.DownloadedMediasUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.premium.PremiumPlanRepository
import usecase.DeleteAllMediasUseCase
import usecase.DeleteMediaUseCase2
import usecase.MediaInfoUseCase
import usecase.MediaListAction

class DownloadedVideosViewModel(
    val mediaRepository: MediaInfoUseCase,
    val deleteVideoUseCase: DeleteMediaUseCase2,
    val deleteAllVideosUseCase: DeleteAllMediasUseCase,
    val remoteConfigDataSource: PremiumPlanRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DownloadedMediasUiState())

    init {
        viewModelScope.launch {
            _uiState.update { DownloadedMediasUiState(it.medias, true) }

            delay(500)
            mediaRepository.repository.dao.getAll()
                .onEach(MediaListAction())
                .flowOn(mediaRepository.dispatchers.io)
                .collectLatest { medias ->
                    _uiState.update { DownloadedMediasUiState(medias, false) }
                }
        }
    }
}
