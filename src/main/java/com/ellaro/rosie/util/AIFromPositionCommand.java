/*
 * Resolves an app-index string naming only a departure id into a single position. The constructor
 * parses the string into appIndexDto; execute hands the departure id to a LocationChooser with
 * this command as listener, and OnLocationReceived wraps the first returned position with the dto
 * for the callback given to the constructor.
 */
package com.ellaro.rosie.util;

import com.ellaro.rosie.model.AppIndexDto;
import com.ellaro.rosie.model.AppIndexPositionDto;
import com.ellaro.rosie.service.LocationChooser;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

public class AIFromPositionCommand extends AppIndexCommand {

    private PositionLookupService positionLookupService;

    public AIFromPositionCommand(String information, AppIndexHelper.OnAllLocationsReceived onAllLocationsReceived, PositionLookupService positionLookupService) {
        super(information, onAllLocationsReceived);
        this.positionLookupService = positionLookupService;
        appIndexDto = getAppDto(information);
    }

    @Override
    public void execute(){
        // Only the departure id goes to the chooser; it needs a non-null dto and a decimal id, or
        // parseLong throws NumberFormatException.
        LocationChooser locationChooser = new LocationChooser(Long.parseLong(appIndexDto.getDepartureId()), positionLookupService);
        locationChooser.getFromLocationById(this);
    }

    @Override
    public void OnLocationReceived(PositionDto... from) {
        if (onAllLocationsReceived != null) {
            AppIndexPositionDto appIndexPositionDto = new AppIndexPositionDto();
            // The to position is left unset, as this page names only a departure.
            appIndexPositionDto.setFromPosition(from[0]);
            appIndexPositionDto.setAppIndexDto(appIndexDto);
            onAllLocationsReceived.onFinalLocationsReceived(appIndexPositionDto);
        }
    }

    private AppIndexDto getAppDto(String information) {
        AppIndexDto appIndexDto = new AppIndexDto();
        // For "mode_from_position_page.example.bus.12" the parts give page type, domain, mode bus
        // and departure 12; any count other than four yields null.
        String[] stringInfo = information.split("\\.");
        if (stringInfo != null && stringInfo.length == 4){
            appIndexDto.setDepartureId(stringInfo[3]);
            appIndexDto.setMode(stringInfo[2]);
            appIndexDto.setDomain(stringInfo[1]);
            appIndexDto.setPageType(stringInfo[0]);
        } else {
            appIndexDto = null;
        }
        return appIndexDto;
    }
}
