/*
 * Resolves an app-index string naming a mode and an arrival id into a destination position. The
 * constructor parses the string into appIndexDto; execute passes the whole dto to a
 * LocationChooser with this command as listener, and OnLocationReceived reports the first position
 * as the destination to the callback given to the constructor.
 */
package com.ellaro.rosie.util;

import com.ellaro.rosie.model.AppIndexDto;
import com.ellaro.rosie.model.AppIndexPositionDto;
import com.ellaro.rosie.service.LocationChooser;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

public class AIToPositionCommand extends AppIndexCommand {

    private PositionLookupService positionLookupService;

    public AIToPositionCommand(String information, AppIndexHelper.OnAllLocationsReceived onAllLocationsReceived, PositionLookupService positionLookupService) {
        super(information, onAllLocationsReceived);
        this.positionLookupService = positionLookupService;
        appIndexDto = getAppDto(information);
    }

    private AppIndexDto getAppDto(String information) {
        AppIndexDto appIndexDto = new AppIndexDto();
        String[] stringInfo = information.split("\\.");
        // For "mode_to_position_page.example.bus.34" the parts give page type, domain, mode bus
        // and arrival 34; any count other than four yields null.
        if (stringInfo != null && stringInfo.length == 4){
            appIndexDto.setArrivalId(stringInfo[3]);
            appIndexDto.setMode(stringInfo[2]);
            appIndexDto.setDomain(stringInfo[1]);
            appIndexDto.setPageType(stringInfo[0]);
        } else {
            appIndexDto = null;
        }
        return appIndexDto;
    }

    @Override
    public void execute(){
        // The chooser is given the dto, not a parsed id, and is asked for the destination location
        // only.
        LocationChooser locationChooser = new LocationChooser(appIndexDto, positionLookupService);
        locationChooser.getToLocationFromId(this);
    }

    @Override
    public void OnLocationReceived(PositionDto... from) {
        if (onAllLocationsReceived != null) {
            AppIndexPositionDto appIndexPositionDto = new AppIndexPositionDto();
            // The departure is explicitly null; the single delivered position is the destination.
            appIndexPositionDto.setFromPosition(null);
            appIndexPositionDto.setToPosition(from[0]);
            appIndexPositionDto.setAppIndexDto(appIndexDto);
            onAllLocationsReceived.onFinalLocationsReceived(appIndexPositionDto);
        }
    }

}
